package lynx.remix;

/** A file is larger than the content server takes. */
public class FileSizeTooLargeException extends Exception {
    public FileSizeTooLargeException(long size, long limit) {
        super("file of " + size + " bytes is over the limit of " + limit);
    }
}
