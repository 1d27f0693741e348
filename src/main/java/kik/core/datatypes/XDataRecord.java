package kik.core.datatypes;

import com.dyuproject.protostuff.Message;

import java.util.Arrays;

import kik.core.util.ProtoUtils;

/**
 * One xdata record: the serialized value stored under a primary key and a sub key (the empty sub
 * key is the top-level record).
 */
public class XDataRecord {

    private final String _primaryKey;
    private final String _subKey;
    private final byte[] _data;

    public XDataRecord(String primaryKey, String subKey, byte[] data) {
        _primaryKey = primaryKey;
        _subKey = subKey == null ? "" : subKey;
        _data = data;
    }

    /**
     * A record holding the message's serialized bytes.
     */
    public static <T extends Message> XDataRecord fromObject(String primaryKey, String subKey, T value) {
        return new XDataRecord(primaryKey, subKey, ProtoUtils.getBytesForMessage(value));
    }

    public String getPrimaryKey() {
        return _primaryKey;
    }

    public String getSubKey() {
        return _subKey;
    }

    public byte[] getData() {
        return _data;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof XDataRecord)) {
            return false;
        }
        XDataRecord other = (XDataRecord) o;
        return String.valueOf(_primaryKey).equals(String.valueOf(other._primaryKey))
                && _subKey.equals(other._subKey)
                && Arrays.equals(_data, other._data);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * String.valueOf(_primaryKey).hashCode() + _subKey.hashCode()) + Arrays.hashCode(_data);
    }
}
