package com.fenterex.valkyrie.core.database.models;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.UnmodifiableValuesStorage;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Property.LongProperty;
import com.yahoo.squidb.sql.Property.StringProperty;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class PublicGroupsSearchRow extends TableModel {
    /**
     * Filled by the static block below. PROPERTIES is a read-only view of this list, so it sees
     * those additions.
     */
    private static final List<Property<?>> declaredProperties = new ArrayList<>(2);
    public static final List<Property<?>> PROPERTIES = Collections.unmodifiableList(declaredProperties);

    /**
     * Built while the list is still empty, because ID and HASHTAG need TABLE_MODEL_NAME, which in
     * turn needs this table.
     */
    public static final Table TABLE =
            new Table(PublicGroupsSearchRow.class, PROPERTIES, "public_group_search", null, null);

    public static final TableModelName TABLE_MODEL_NAME =
            new TableModelName(PublicGroupsSearchRow.class, TABLE.getName());

    public static final LongProperty ID =
            new LongProperty(TABLE_MODEL_NAME, "_id", "PRIMARY KEY AUTOINCREMENT");

    public static final StringProperty HASHTAG =
            new StringProperty(TABLE_MODEL_NAME, "hashtag", "NOT NULL");

    static {
        // Must come after the field initializers above. Run any earlier, it would add null
        // properties.
        declaredProperties.add(ID);
        declaredProperties.add(HASHTAG);

        // Makes _id the row id that getRowId and setRowId use.
        TABLE.setRowIdProperty(ID);
    }

    /** Create an empty PublicGroupsSearchRow model object */
    public PublicGroupsSearchRow() {
        super();
    }

    /**
     * Create a PublicGroupsSearchRow model object using data from a PublicGroupsSearchRow SquidCursor
     * @param cursor a SquidCursor selecting from public_group_search
     */
    public PublicGroupsSearchRow(SquidCursor<PublicGroupsSearchRow> cursor) {
        this();
        readPropertiesFromCursor(cursor);
    }

    /**
     * Create a PublicGroupsSearchRow model object containing the property values in the ValuesStorage
     * object.
     */
    public PublicGroupsSearchRow(ValuesStorage values) {
        this(values, PROPERTIES);
    }

    /**
     * Create a PublicGroupsSearchRow model object containing the property values in the ValuesStorage
     * object. Only the properties defined in <tt>properties</tt> will be read into the new item.
     */
    public PublicGroupsSearchRow(ValuesStorage values, Property<?>... properties) {
        this();
        readPropertiesFromValuesStorage(values, properties);
    }

    /**
     * Create a PublicGroupsSearchRow model object containing the property values in the ValuesStorage
     * object. Only the properties defined in <tt>properties</tt>
     * will be read into the new item.
     */
    public PublicGroupsSearchRow(ValuesStorage values, List<Property<?>> properties) {
        this();
        readPropertiesFromValuesStorage(values, properties);
    }

    /**
     * Placed after the static block, so the properties are registered before this instance is
     * built.
     */
    private static final ValuesStorage defaultValues = new PublicGroupsSearchRow().newValuesStorage();

    /**
     * Wrapped so that callers of getDefaultValues cannot change the shared defaults.
     */
    private static final ValuesStorage unmodifiableDefaultValues =
            new UnmodifiableValuesStorage(defaultValues);

    @Nonnull
    @Override
    public ValuesStorage getDefaultValues() {
        return unmodifiableDefaultValues;
    }

    @Nonnull
    @Override
    public LongProperty getRowIdProperty() {
        return ID;
    }

    public long getId() {
        // Same value as getRowId, because ID is the row id property.
        return super.getRowId();
    }

    @Nonnull
    public PublicGroupsSearchRow setId(long id) {
        super.setRowId(id);
        return this;
    }

    @Nonnull
    public String getHashtag() {
        // The column is NOT NULL, so any row read from the table has a value.
        return get(HASHTAG);
    }

    @Nonnull
    public PublicGroupsSearchRow setHashtag(@Nonnull String hashtag) {
        set(HASHTAG, hashtag);
        return this;
    }

    @Nonnull
    @Override
    public PublicGroupsSearchRow setRowId(long id) {
        // Overridden only to return this type for chaining.
        super.setRowId(id);
        return this;
    }

    @Nonnull
    @Override
    public PublicGroupsSearchRow clone() {
        // Overridden to narrow the return type for callers.
        return (PublicGroupsSearchRow) super.clone();
    }

}
