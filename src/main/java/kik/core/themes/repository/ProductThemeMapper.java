package kik.core.themes.repository;

import com.fenterex.product.rpc.ProductDataService.GetProductCollectionResponse;
import com.fenterex.product.rpc.ProductDataService.Product;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kik.core.themes.items.AssetsFactory;
import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeCollection;
import kik.core.themes.items.Theme;
import kik.core.themes.items.ThemeCollection;
import kik.core.xiphias.XiphiasUtils;

/**
 * Factory class for generating Themes and ThemeCollections.
 */
class ProductThemeMapper {

    public ProductThemeMapper() {
    }

    /**
     * Create a new ThemeCollection from a Response object.
     * @param collectionId the unique ID of the Collection
     * @param productsResponse the Response containing the ThemeCollection information
     * @return the resulting ThemeCollection
     */
    public IThemeCollection toThemeCollection(String collectionId, GetProductCollectionResponse productsResponse) {
        List<UUID> themeIds = toThemeIds(productsResponse.getProductsList());
        // The token is set only when the response carries one.
        if (productsResponse.hasPaginationToken()) {
            return new ThemeCollection(collectionId, themeIds, productsResponse.getPaginationToken());
        } else {
            return new ThemeCollection(collectionId, themeIds);
        }
    }

    /**
     * Convert a list of Product objects to a list of Themes.
     *
     * @param productDataList A list of Product objects to create Themes from
     * @return Resulting Theme objects
     */
    public List<ITheme> toThemes(List<Product> productDataList) {
        // Products without an id or content are skipped, so the result may be shorter than the
        // input. toThemeIds applies the same filter, so collection ids and stored themes match.
        List<ITheme> themes = new ArrayList<>(productDataList.size());
        for (Product productData : productDataList) {
            if (productData.hasId() && productData.hasProductContent()) {
                AssetsFactory assetsFactory;
                // Price and purchase state are set only when price data is present. Reading unset
                // purchase data gives the protobuf default message, so purchased is then false.
                if (productData.hasPriceData()) {
                    assetsFactory = new AssetsFactory(productData.getProductContent().getAssetsMap(),
                            new BigDecimal(productData.getPriceData().getKinValue()),
                            productData.getPurchaseData().getPurchased());
                } else {
                    assetsFactory = new AssetsFactory(productData.getProductContent().getAssetsMap());
                }
                themes.add(new Theme(
                        XiphiasUtils.getUUIDFromXiUUID(productData.getId()),
                        assetsFactory.getThemeMetadata(),
                        assetsFactory.generateStyles()));
            }
        }
        return themes;
    }

    /**
     * Convert a list of Product objects to a list of Theme ID values.
     *
     * @param productDataList A list of Product objects to parse
     * @return Resulting Theme IDs
     */
    private List<UUID> toThemeIds(List<Product> productDataList) {
        // Uses the same id-and-content filter as toThemes.
        List<UUID> themeIds = new ArrayList<>(productDataList.size());
        for (Product productData : productDataList) {
            if (productData.hasId() && productData.hasProductContent()) {
                themeIds.add(XiphiasUtils.getUUIDFromXiUUID(productData.getId()));
            }
        }
        return themeIds;
    }
}
