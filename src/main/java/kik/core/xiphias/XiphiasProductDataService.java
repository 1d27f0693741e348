/*
 * Builds product-data requests and sends each through sendRequest from XiphiasService to one
 * service name. Collection reads come in two forms that differ only in a pagination token and
 * share a private sender. Product lookups and JWT lookups convert each UUID to the xiphias form in
 * list order. Unlocking sends the product id together with its JWT string wrapped in an XiJWT
 * message.
 */
package kik.core.xiphias;

import com.fenterex.common.XiJWT;
import com.fenterex.product.rpc.ProductDataService;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;

import rx.Single;

/**
 * The product catalogue (chat themes and other paid products) over xiphias, and unlocking a bought product.
 */
public class XiphiasProductDataService extends XiphiasService implements IProductDataService {
    /**
     * The one service name every call below uses.
     */
    public static final String PRODUCT_DATA_SERVICE = "mobile.product.v1.ProductData";

    /**
     * The storage is what ThemesModule hands in; none of the product requests carries the user's jid, so it is
     * not read here.
     */
    public XiphiasProductDataService(ICommunication communication, IStorage storage) {
        // Only the communication is passed on to XiphiasService.
        super(communication);
    }

    @Nonnull
    @Override
    public Single<ProductDataService.GetProductCollectionResponse> getProductCollection(@Nonnull String collectionId) {
        // This form sends just the collection id, with no pagination token.
        return getProductCollection(ProductDataService.GetProductCollectionRequest.newBuilder()
                .setCollectionId(collectionId));
    }

    @Nonnull
    @Override
    public Single<ProductDataService.GetProductCollectionResponse> getProductCollection(@Nonnull String collectionId, @Nonnull ProductDataService.PaginationToken paginationToken) {
        // The token is passed on as given and chooses which page is returned.
        return getProductCollection(ProductDataService.GetProductCollectionRequest.newBuilder()
                .setCollectionId(collectionId)
                .setPaginationToken(paginationToken));
    }

    /**
     * Both public overloads end here; the request is built from the prepared builder and sent.
     */
    private Single<ProductDataService.GetProductCollectionResponse> getProductCollection(ProductDataService.GetProductCollectionRequest.Builder builder) {
        return sendRequest(new XiphiasRequest<>(PRODUCT_DATA_SERVICE, "GetProductCollection", builder.build(),
                ProductDataService.GetProductCollectionResponse.parser()));
    }

    @Nonnull
    @Override
    public Single<ProductDataService.GetProductsResponse> getProducts(@Nonnull List<UUID> productIds) {
        ProductDataService.GetProductsRequest.Builder builder = ProductDataService.GetProductsRequest.newBuilder();
        // Ids are added in list order. An empty list still sends a request with no ids.
        for (UUID id : productIds) {
            builder.addProductIds(XiphiasUtils.getXiUUIDFromUUID(id));
        }
        return sendRequest(new XiphiasRequest<>(PRODUCT_DATA_SERVICE, "GetProducts", builder.build(),
                ProductDataService.GetProductsResponse.parser()));
    }

    @Nonnull
    @Override
    public Single<ProductDataService.UnlockProductResponse> unlockProduct(@Nonnull UUID productId, @Nonnull String productJwt) {
        // The JWT string goes as it is inside an XiJWT message; nothing checks it here.
        ProductDataService.UnlockProductRequest request = ProductDataService.UnlockProductRequest.newBuilder()
                .setProductId(XiphiasUtils.getXiUUIDFromUUID(productId))
                .setProductJwt(XiJWT.newBuilder().setJwt(productJwt))
                .build();
        return sendRequest(new XiphiasRequest<>(PRODUCT_DATA_SERVICE, "UnlockProduct", request,
                ProductDataService.UnlockProductResponse.parser()));
    }

    @Nonnull
    @Override
    public Single<ProductDataService.GetProductJwtResponse> getProductJwts(@Nonnull List<UUID> productIds) {
        ProductDataService.GetProductJwtRequest.Builder builder = ProductDataService.GetProductJwtRequest.newBuilder();
        // Same conversion as getProducts, sent to the GetProductJwt call.
        for (UUID id : productIds) {
            builder.addProductIds(XiphiasUtils.getXiUUIDFromUUID(id));
        }
        return sendRequest(new XiphiasRequest<>(PRODUCT_DATA_SERVICE, "GetProductJwt", builder.build(),
                ProductDataService.GetProductJwtResponse.parser()));
    }
}
