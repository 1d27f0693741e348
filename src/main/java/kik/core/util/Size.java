/*
 * An immutable width and height pair that compares by value. For example, Size(2, 3) hashes to 31
 * * 2 + 3 = 65.
 */
package kik.core.util;

/**
 * A width and a height.
 */
public class Size {

    private final int _width;
    private final int _height;

    public Size(int width, int height) {
        _width = width;
        _height = height;
    }

    public int getWidth() {
        return _width;
    }

    public int getHeight() {
        return _height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o)._width == _width && ((Size) o)._height == _height;
    }

    @Override
    public int hashCode() {
        return 31 * _width + _height;
    }
}
