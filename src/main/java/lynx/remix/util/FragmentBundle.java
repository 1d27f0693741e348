/*
 * Wraps an Android Bundle of fragment arguments for subclasses declared inside a Fragment class.
 * Construction checks that the enclosing class is a Fragment and stores its canonical name under
 * FRAGMENT_CLASS. The typed protected put and get methods then read and write the wrapped bundle,
 * and build hands out that same bundle. setBundle swaps in an existing bundle and writes the class
 * name into it again.
 */
package lynx.remix.util;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class FragmentBundle {
    public static final String FRAGMENT_CLASS = "lynx.remix.util.FragmentBundle.FragmentClass";

    private Bundle bundle;

    /**
     * For a local or anonymous owner class the canonical name is null; that case is logged and the
     * null is still returned and stored.
     */
    private String getCanonicalClassName() {
        String className = getOwnerClass().getCanonicalName();
        if ( className == null ) {
            LogUtils.logException( new Exception( "Null class name for " + getOwnerClass().getName() ) );
        }
        return className;
    }

    /**
     * The owner is the class this bundle type is declared inside, not the bundle's own class.
     */
    private Class getOwnerClass() {
        return getClass().getEnclosingClass();
    }

    protected FragmentBundle() {
        bundle = new Bundle();
        // The owner check runs before the class name is written, so a bundle type whose enclosing
        // class is not a Fragment throws IllegalArgumentException before anything is stored.
        checkFragmentOwner();

        putString( FRAGMENT_CLASS, getCanonicalClassName() );
    }

    private void checkFragmentOwner() {
        if ( !Fragment.class.isAssignableFrom( getOwnerClass() ) ) {
            throw new IllegalArgumentException();
        }
    }

    protected void putBoolean ( String key, boolean val ) { bundle.putBoolean( key, val ); }
    /**
     * An absent key reads as false, since that is the plain Bundle default.
     */
    protected Boolean getBoolean ( String key ) { return bundle.getBoolean( key ); }
    protected Boolean getBoolean ( String key, boolean defaultedVal ) {
        return bundle.getBoolean( key, defaultedVal );
    }

    protected void putString ( String key, String val ) { bundle.putString( key, val ); }
    protected String getString ( String key ) { return bundle.getString( key ); }
    protected String getString ( String key, String defaultedVal ) {
        return bundle.getString( key, defaultedVal ); }

    protected void putInt ( String key, int val ) { bundle.putInt( key, val ); }
    protected int getInt ( String key, int defaultVal ) { return bundle.getInt( key, defaultVal ); }

    protected void putByteArray ( String key, byte[] val ) { bundle.putByteArray( key, val ); }
    protected byte[] getByteArray ( String key ) { return bundle.getByteArray( key ); }

    protected void putShort ( String key, short val ) { bundle.putShort( key, val ); }
    protected short getShort ( String key, short defaultValue ) {
        return bundle.getShort( key, defaultValue );
    }

    protected void putLong ( String key, long val ) { bundle.putLong( key, val ); }
    protected long getLong ( String key, long defaultValue ) {
        return bundle.getLong( key, defaultValue );
    }

    protected void putParcelable ( String key, Parcelable val ) { bundle.putParcelable( key, val ); }
    protected Serializable getSerializable( String key ) { return bundle.getSerializable( key ); }

    protected void putSerializable ( String key, Serializable val ) { bundle.putSerializable( key, val ); }
    protected Parcelable getParcelable ( String key ) { return bundle.getParcelable( key ); }

    /**
     * A null argument is replaced with an empty bundle. In either case FRAGMENT_CLASS is written
     * into it, which changes the passed bundle in place and overwrites any value already under
     * that key.
     */
    public void setBundle( Bundle bundle ) {
        this.bundle = (bundle == null) ? new Bundle() : bundle;
        putString( FRAGMENT_CLASS, getCanonicalClassName() );
    }

    public void putStringArrayList( String key, ArrayList<String> array ) {
        bundle.putStringArrayList( key, array );
    }
    public ArrayList<String> getStringArrayList( String key ){
        return bundle.getStringArrayList( key );
    }

    /**
     * Returns the live wrapped bundle, so later puts on this object still show up in it.
     */
    public Bundle build() { return bundle; }
}
