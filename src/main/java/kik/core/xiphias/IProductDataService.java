/*
 * Contract for product data: reading a collection, either from the start or from a pagination
 * token; looking up products and their JWTs by id; and unlocking a product with a JWT. Each call
 * yields one reply.
 */
package kik.core.xiphias;

import com.fenterex.product.rpc.ProductDataService;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import rx.Single;

public interface IProductDataService {
    @Nonnull
    Single<ProductDataService.GetProductCollectionResponse> getProductCollection(@Nonnull String collectionId);

    @Nonnull
    Single<ProductDataService.GetProductCollectionResponse> getProductCollection(@Nonnull String collectionId, @Nonnull ProductDataService.PaginationToken paginationToken);

    @Nonnull
    Single<ProductDataService.GetProductsResponse> getProducts(@Nonnull List<UUID> productIds);

    @Nonnull
    Single<ProductDataService.UnlockProductResponse> unlockProduct(@Nonnull UUID productId, @Nonnull String productJwt);

    @Nonnull
    Single<ProductDataService.GetProductJwtResponse> getProductJwts(@Nonnull List<UUID> productIds);
}
