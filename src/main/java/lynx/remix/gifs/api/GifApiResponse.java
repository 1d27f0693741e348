package lynx.remix.gifs.api;

import java.util.List;

/** The GIFs of one search or trending page, and the position to ask the next page from. */
public class GifApiResponse {
    private final List<GifResponseData> results;
    private final String next;

    public GifApiResponse(List<GifResponseData> results, String next) {
        this.results = results;
        this.next = next;
    }

    public List<GifResponseData> getResults() {
        return results;
    }

    public String getNext() {
        return next;
    }
}
