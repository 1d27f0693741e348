/*
 * Protostuff message for one render instruction with four optional fields at numbers 1 to 4:
 * integer start and end, and string categoryId and id. The static SCHEMA does all reading and
 * writing by mapping those numbers to the package-private fields. Java serialization goes through
 * the same schema as a length-delimited stream. A null field means the value is absent and is left
 * out when written.
 */
package com.fenterex.message.model.attachments;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

public final class RenderInstruction
        implements Message<RenderInstruction>, Externalizable {

    /**
     * Shared instance whose fields are all null.
     */
    static final RenderInstruction DEFAULT_INSTANCE = new RenderInstruction();
    static final Schema<RenderInstruction> SCHEMA = new Schema<RenderInstruction>() {

        // schema methods

        public RenderInstruction newMessage() {
            return new RenderInstruction();
        }

        public String messageName() {
            return RenderInstruction.class.getSimpleName();
        }

        public String messageFullName() {
            return RenderInstruction.class.getName();
        }

        public Class<? super RenderInstruction> typeClass() {
            return RenderInstruction.class;
        }

        // Every field is optional, so any message, even an empty one, counts as initialized.
        public boolean isInitialized(RenderInstruction message) {
            return true;
        }

        public void mergeFrom(Input input, RenderInstruction message) throws IOException {

            // readFieldNumber returns 0 at the end of the message, which ends the loop. Known
            // fields overwrite what the message already holds, so a field that appears twice keeps
            // its last value. Unknown numbers go to handleUnknownField.
            for (int number = input.readFieldNumber(this); ; number = input.readFieldNumber(this)) {
                switch (number) {
                    case 0:
                        return;
                    case 1:
                        message.start = input.readInt32();
                        break;
                    case 2:
                        message.end = input.readInt32();
                        break;
                    case 3:
                        message.categoryId = input.readString();
                        break;
                    case 4:
                        message.id = input.readString();
                        break;

                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, RenderInstruction message) throws IOException {
            // Null fields are skipped. The false argument marks each value as a single,
            // non-repeated field.
            if (message.start != null)
                output.writeInt32(1, message.start, false);

            if (message.end != null)
                output.writeInt32(2, message.end, false);

            if (message.categoryId != null)
                output.writeString(3, message.categoryId, false);

            if (message.id != null)
                output.writeString(4, message.id, false);
        }

        public String getFieldName(int number) {
            switch (number) {
                case 1:
                    return "start";
                case 2:
                    return "end";
                case 3:
                    return "categoryId";
                case 4:
                    return "id";
                default:
                    return null;
            }
        }

        public int getFieldNumber(String name) {
            // A name not in the map gives 0, the same number that mergeFrom treats as end of
            // input.
            Integer number = fieldNumbers.get(name);
            return number == null ? 0 : number;
        }

        // Filled by the instance initializer below when the anonymous schema object is built.
        final HashMap<String, Integer> fieldNumbers = new HashMap<String, Integer>();

        {
            fieldNumbers.put("start", 1);
            fieldNumbers.put("end", 2);
            fieldNumbers.put("categoryId", 3);
            fieldNumbers.put("id", 4);
        }


    };

    public static Schema<RenderInstruction> getSchema() {
        return SCHEMA;
    }

    public static RenderInstruction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // non-private fields

    Integer start;
    Integer end;
    String categoryId;
    String id;

    /**
     * Leaves every field null, which is an empty message.
     */
    public RenderInstruction() {

    }

    /**
     * <code>optional int32 start = 1;</code>
     */
    public Integer getStart() {
        return start;
    }

    /**
     * <code>optional int32 start = 1;</code>
     */
    public RenderInstruction setStart(Integer start) {
        // Setters return this so calls can be chained, for example new
        // RenderInstruction().setStart(0).setEnd(5).
        this.start = start;
        return this;
    }

    /**
     * <code>optional int32 end = 2;</code>
     */
    public Integer getEnd() {
        return end;
    }

    /**
     * <code>optional int32 end = 2;</code>
     */
    public RenderInstruction setEnd(Integer end) {
        this.end = end;
        return this;
    }

    /**
     * <code>optional string categoryId = 3;</code>
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * <code>optional string categoryId = 3;</code>
     */
    public RenderInstruction setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    /**
     * <code>optional string id = 4;</code>
     */
    public String getId() {
        return id;
    }

    /**
     * <code>optional string id = 4;</code>
     */
    public RenderInstruction setId(String id) {
        this.id = id;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        // Reads one length-delimited message from the stream and merges it into this instance
        // through SCHEMA, in the same format that writeExternal produces.
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    @Override
    public Schema<RenderInstruction> cachedSchema() {
        return SCHEMA;
    }
}
