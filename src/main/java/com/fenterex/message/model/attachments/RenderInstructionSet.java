/*
 * Protostuff message that holds an ordered list of RenderInstruction messages as repeated field 1,
 * named "instruction" in the schema. Its static SCHEMA reads each occurrence of field 1 as a
 * nested RenderInstruction and appends it, then writes the list back element by element. The list
 * is created lazily, so a null list counts as zero instructions. Java serialization reuses the
 * schema in delimited form.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RenderInstructionSet
        implements Message<RenderInstructionSet>, Externalizable {

    static final RenderInstructionSet DEFAULT_INSTANCE = new RenderInstructionSet();
    static final Schema<RenderInstructionSet> SCHEMA = new Schema<RenderInstructionSet>() {

        // schema methods

        public RenderInstructionSet newMessage() {
            return new RenderInstructionSet();
        }

        public String messageName() {
            return RenderInstructionSet.class.getSimpleName();
        }

        public String messageFullName() {
            return RenderInstructionSet.class.getName();
        }

        public Class<? super RenderInstructionSet> typeClass() {
            return RenderInstructionSet.class;
        }

        public boolean isInitialized(RenderInstructionSet message) {
            return true;
        }

        public void mergeFrom(Input input, RenderInstructionSet message) throws IOException {
            // The loop ends when readFieldNumber returns 0.
            for (int number = input.readFieldNumber(this); ; number = input.readFieldNumber(this)) {
                switch (number) {
                    case 0:
                        return;
                    case 1:
                        // Each field-1 occurrence is decoded into a new RenderInstruction, since
                        // mergeObject is passed null, and appended. Merging into a message that
                        // already has instructions therefore adds to its list instead of replacing
                        // it.
                        if (message.instructions == null)
                            message.instructions = new ArrayList<RenderInstruction>();
                        message.instructions.add(input.mergeObject(null, RenderInstruction.getSchema()));

                        break;

                    default:
                        input.handleUnknownField(number, this);
                }
            }
        }


        public void writeTo(Output output, RenderInstructionSet message) throws IOException {
            if (message.instructions != null) {
                // Null elements are skipped, so they do not survive a round trip. Each element is
                // written as a nested object with the repeated flag set.
                for (RenderInstruction instructions : message.instructions) {
                    if (instructions != null)
                        output.writeObject(1, instructions, RenderInstruction.getSchema(), true);
                }
            }

        }

        public String getFieldName(int number) {
            switch (number) {
                case 1:
                    // The schema name is the singular "instruction", not the Java field name, and
                    // getFieldNumber expects the same spelling.
                    return "instruction";
                default:
                    return null;
            }
        }

        public int getFieldNumber(String name) {
            Integer number = fieldNumbers.get(name);
            return number == null ? 0 : number;
        }

        final HashMap<String, Integer> fieldNumbers = new HashMap<String, Integer>();

        {
            fieldNumbers.put("instruction", 1);
        }


    };

    public static Schema<RenderInstructionSet> getSchema() {
        return SCHEMA;
    }

    public static RenderInstructionSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // non-private fields

    List<RenderInstruction> instructions;

    public RenderInstructionSet() {

    }

    /**
     * <code>repeated RenderInstruction instruction = 1;</code>
     */
    public List<RenderInstruction> getInstructionList() {
        // Returns the field itself, which is null if nothing was ever added or set, so changes to
        // the returned list change this message.
        return instructions;
    }

    /**
     * <code>repeated RenderInstruction instruction = 1;</code>
     */
    public RenderInstructionSet setInstructionList(List<RenderInstruction> instructions) {
        // Stores the given list as is, so later changes to that list show up in this message.
        this.instructions = instructions;
        return this;
    }

    /**
     * <code>repeated RenderInstruction instruction = 1;</code>
     */
    public RenderInstruction getInstruction(int index) {
        // Returns null when no list exists. Otherwise an index outside the list throws, as
        // List.get does.
        return instructions == null ? null : instructions.get(index);
    }

    /**
     * <code>repeated RenderInstruction instruction = 1;</code>
     */
    public int getInstructionCount() {
        return instructions == null ? 0 : instructions.size();
    }

    /**
     * <code>repeated RenderInstruction instruction = 1;</code>
     */
    public RenderInstructionSet addInstruction(RenderInstruction instructions) {
        // Creates the list on first use. A null argument is added as is and is skipped when the
        // set is written.
        if (this.instructions == null)
            this.instructions = new ArrayList<RenderInstruction>();
        this.instructions.add(instructions);
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    @Override
    public Schema<RenderInstructionSet> cachedSchema() {
        return SCHEMA;
    }
}
