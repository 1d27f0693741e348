/*
 * Holds one page of theme ids for a collection, together with an optional pagination token for the
 * next page. The token is kept as raw bytes rather than as the protobuf message. getNextPageToken
 * rebuilds a PaginationToken from those bytes on each call.
 */
package kik.core.themes.items;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.ByteString;
import com.fenterex.product.rpc.ProductDataService;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

public class ThemeCollection implements IThemeCollection {
    @SerializedName("collectionId")
    private final String collectionId;

    @SerializedName("themes")
    private final List<UUID> themes;

    /**
     * Null means there is no further page; hasNextPage and getNextPageToken both test this field.
     */
    @SerializedName("token")
    private final byte[] token;

    public ThemeCollection(String collectionId, List<UUID> themes) {
        this(collectionId, themes, null);
    }

    public ThemeCollection(String collectionId, List<UUID> themes, ProductDataService.PaginationToken token) {
        this.collectionId = collectionId;
        this.themes = themes;
        // ByteString.toByteArray returns a fresh array, so the stored bytes do not share storage
        // with the passed token.
        this.token = token != null ? token.getToken().toByteArray() : null;
    }

    @Nonnull
    @Override
    public String getCollectionId() {
        return collectionId;
    }

    @Nonnull
    @Override
    public List<UUID> getThemes() {
        return themes;
    }

	@Override
	public ProductDataService.PaginationToken getNextPageToken() {
        // Returns null on the last page. Otherwise it returns a new message whose ByteString is
        // copied from the stored bytes.
        return hasNextPage() ? ProductDataService.PaginationToken.newBuilder().setToken(ByteString.copyFrom(token)).build() : null;
	}

	@Override
	public boolean hasNextPage() {
        return token != null;
	}

	@Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass()){
            return false;
        }

        ThemeCollection that = (ThemeCollection) o;

        if (collectionId != null ? !collectionId.equals(that.collectionId) : that.collectionId != null)
            return false;

        if (themes != null ? !themes.equals(that.themes) : that.themes != null)
            return false;

        // Arrays.equals compares the token bytes by content and treats two null tokens as equal,
        // whereas equals on the arrays themselves would compare identity.
        return Arrays.equals(token, that.token);
    }

    @Override
    public int hashCode() {
        int result = collectionId != null ? collectionId.hashCode() : 0;
        result = 31 * result + (themes != null ? themes.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(token);
        return result;
    }
}
