/*
 * Gives scan code one view of encoded code bytes, invite-code bytes, a data string and a nonce,
 * whatever the source. The static wrap overloads and fromRaw each pick a private subclass, and
 * each subclass overrides only the getters its source can fill; the rest return the base defaults
 * of null, null and 0. The wrappers for a holder or a code object turn a null source, or a null
 * result from encode, into an empty byte array, so their getEncodedBytes never returns null.
 * fromRaw returns its arguments unchanged, nulls included.
 */
package lynx.remix.scan.datatypes;

import com.fenterex.scan.GroupKikCode;
import com.fenterex.scan.UsernameKikCode;

public abstract class ScanInfoProvider {

    public static ScanInfoProvider wrap(final ExtendedUsernameCodeResponseHolder extendedHolder) {
        return new HolderInfoProvider(extendedHolder);
    }

    public static ScanInfoProvider wrap(final UsernameKikCode userCode) {
        return new UsernameCodeInfoProvider(userCode);
    }

    public static ScanInfoProvider wrap(final GroupKikCode groupCode) {
        return new GroupCodeInfoProvider(groupCode);
    }

    public static ScanInfoProvider fromRaw(final byte[] encodedBytes, final byte[] inviteCode, final String data, final int nonce) {
        return new RawScanInfoProvider(encodedBytes, inviteCode, data, nonce);
    }

    /**
     * Every subclass must supply this; callers that used a wrap method get a zero-length array,
     * never null, when there is nothing to encode.
     */
    public abstract byte[] getEncodedBytes();

    public byte[] getInviteCodeBytes() {
        return null;
    }

    public String getData() {
        return null;
    }

    public int getNonce() {
        return 0;
    }

    /**
     * Returns the four constructor arguments as given, so this is the only variant whose
     * getEncodedBytes can return null.
     */
    private static final class RawScanInfoProvider extends ScanInfoProvider {

        final byte[] encodedBytes;
        final byte[] inviteCodeBytes;
        final String data;
        final int nonce;

        RawScanInfoProvider(final byte[] encodedBytes, final byte[] inviteCodeBytes, final String data, final int nonce) {
            this.nonce = nonce;
            this.data = data;
            this.inviteCodeBytes = inviteCodeBytes;
            this.encodedBytes = encodedBytes;
        }

        @Override
        public byte[] getEncodedBytes() {
            return encodedBytes;
        }

        @Override
        public byte[] getInviteCodeBytes() {
            return inviteCodeBytes;
        }

        @Override
        public String getData() {
            return data;
        }

        @Override
        public int getNonce() {
            return nonce;
        }
    }

    private static final class HolderInfoProvider extends ScanInfoProvider {

        ExtendedUsernameCodeResponseHolder holder;

        HolderInfoProvider(final ExtendedUsernameCodeResponseHolder holder) {
            this.holder = holder;
        }

        @Override
        public byte[] getEncodedBytes() {
            // Example: a holder whose getRemoteCode() is null yields null here, and the next line
            // turns that into a zero-length array.
            final byte[] encodedBytes = (holder == null || holder.getRemoteCode() == null) ?
                    null : holder.getRemoteCode().encode();
            return encodedBytes == null ? new byte[]{} : encodedBytes;
        }

        @Override
        public String getData() {
            // A null holder gives an empty string, but a holder whose own data is null still
            // passes null through.
            return holder == null ? "" : holder.getData();
        }

        @Override
        public int getNonce() {
            return holder == null ? 0 : holder.getNonce();
        }
    }

    /**
     * Supplies only the encoded bytes and the nonce; invite bytes and data stay at the base
     * defaults of null.
     */
    private static final class UsernameCodeInfoProvider extends ScanInfoProvider {
        UsernameKikCode usernameCode;

        UsernameCodeInfoProvider(final UsernameKikCode usernameCode) {
            this.usernameCode = usernameCode;
        }

        @Override
        public byte[] getEncodedBytes() {
            final byte[] encodedBytes = usernameCode != null ?
                    usernameCode.encode() : null;
            return encodedBytes == null ? new byte[]{} : encodedBytes;
        }

        @Override
        public int getNonce() {
            return usernameCode == null ? 0 : usernameCode.getNonce();
        }
    }

    /**
     * Supplies encoded bytes and invite bytes; data and nonce keep the base defaults, so getNonce
     * is always 0 here.
     */
    private static final class GroupCodeInfoProvider extends ScanInfoProvider {

        GroupKikCode groupCode;

        GroupCodeInfoProvider(final GroupKikCode groupCode) {
            this.groupCode = groupCode;
        }

        @Override
        public byte[] getEncodedBytes() {
            final byte[] encodedBytes = groupCode != null ? groupCode.encode() : null;
            return encodedBytes == null ? new byte[]{} : encodedBytes;
        }

        @Override
        public byte[] getInviteCodeBytes() {
            // Unlike getEncodedBytes, a null group code gives null here rather than an empty
            // array.
            return groupCode == null ? null : groupCode.getInviteCode();
        }
    }
}
