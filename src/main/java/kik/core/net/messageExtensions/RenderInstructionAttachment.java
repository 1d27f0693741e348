package kik.core.net.messageExtensions;

import com.fenterex.message.model.attachments.RenderInstructionSet;

import kik.core.datatypes.messageExtensions.MessageAttachment;

/**
 * How a text message asks to be drawn (from the message's render-instructions element); kept in the history.
 */
public class RenderInstructionAttachment extends MessageAttachment {

    private final RenderInstructionSet instructions;

    public RenderInstructionAttachment(RenderInstructionSet instructions) {
        super(true, false);
        this.instructions = instructions;
    }

    public RenderInstructionSet getInstructions() {
        return instructions;
    }
}
