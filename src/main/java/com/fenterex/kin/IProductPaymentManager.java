package com.fenterex.kin;

import java.util.UUID;

/**
 * Payment manager is responsible for orchestrating the process of notifying the backend service when a user makes an in-app purchase.
 * This is responsible for managing the state of all of the active payment transactions, and aims to ensure that all payments are in a consistent state.
 */
public interface IProductPaymentManager extends ITransactionManager<ProductTransactionStatus, UUID> {

}
