/*
 * Describes one page of theme ids in a collection, with an optional token for fetching the next
 * page.
 */
package kik.core.themes.items;

import com.fenterex.product.rpc.ProductDataService;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

public interface IThemeCollection {
    @Nonnull
    String getCollectionId();

    @Nonnull
    List<UUID> getThemes();

    ProductDataService.PaginationToken getNextPageToken();

    boolean hasNextPage();
}
