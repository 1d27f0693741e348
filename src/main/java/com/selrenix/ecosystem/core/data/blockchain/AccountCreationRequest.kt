/*
 * Runs a balance fetch on the blockchain source through a PollingRequest and relays the outcome to
 * a KinCallback, converting failures into the ecosystem's exception types. run starts the poll and
 * cancel stops it, and both act on the same PollingRequest that the object holds for its whole
 * lifetime.
 */
package com.selrenix.ecosystem.core.data.blockchain

import com.selrenix.ecosystem.common.KinCallback
import com.selrenix.ecosystem.common.exception.BlockchainException
import com.selrenix.ecosystem.common.exception.ClientException
import com.selrenix.ecosystem.common.exception.KinEcosystemException
import com.selrenix.ecosystem.core.CoreCallback
import com.selrenix.ecosystem.core.PollingRequest
import com.selrenix.ecosystem.core.util.ErrorUtil
import java.util.concurrent.Callable

class AccountCreationRequest(val blockchainSource: BlockchainSource) {

    /**
     * The task throws the balance away and returns null, so the callback learns only whether
     * getBalanceSync completed or threw.
     */
    private val pollingRequest = PollingRequest(intArrayOf(2, 2, 3, 5, 10), Callable<Void?> {
        blockchainSource.getBalanceSync()
        null
    })

    fun run(callback: KinCallback<Void>) {
        pollingRequest.run(object : CoreCallback<Void?> {
            override fun onResponse(response: Void?) {
                callback.onResponse(response)
            }

            override fun onFailure(e: Exception) {
                // Client and blockchain exceptions pass through unchanged, and the cast relies on
                // both being KinEcosystemException subclasses.
                if (e is ClientException || e is BlockchainException) {
                    callback.onFailure(e as KinEcosystemException)
                } else {
                    // Any other failure is wrapped as a client exception with code 4003.
                    callback.onFailure(ErrorUtil.getClientException(4003, e))
                }
            }
        })
    }

    fun cancel() {
        pollingRequest.cancel(true)
    }
}
