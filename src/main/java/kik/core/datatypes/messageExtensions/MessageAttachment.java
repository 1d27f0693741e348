/*
 * Base for everything a Message carries. Each attachment fixes at construction whether it is kept
 * in conversation history, whether it is notifiable and which send flags it requests. Static
 * helpers scan a message's attachments to find one by class, decide notification and combine send
 * flags.
 */
package kik.core.datatypes.messageExtensions;

import java.util.Vector;

import kik.core.datatypes.Message;

public abstract class MessageAttachment {

	/**
	 * Bit flags; FLAGS_RECEIPT_PUSH_QOS is 0x01|0x02|0x04|0x08, all four set.
	 */
	public final static int
			FLAG_REQUEST_DELIVERY_RECEIPT = 0x01,
			FLAG_REQUEST_READ_RECEIPT = 0x02,
			FLAG_REQUEST_QOS = 0x4,
			FLAG_REQUEST_PUSH = 0x8,
			FLAGS_RECEIPT_PUSH_QOS = 0x0f;
	
	private final boolean partOfConversationHistory;
	private final int sendFlags;
	private final boolean notifiable;
	
	public MessageAttachment(boolean partOfConversationHistory, boolean notifiable){
		this(partOfConversationHistory, notifiable, 0);
	}
	
	public MessageAttachment(boolean partOfConversationHistory, boolean notifiable, int flags){
		this.partOfConversationHistory = partOfConversationHistory;
		this.sendFlags = flags;
		this.notifiable = notifiable;
	}

	public int getSendFlags() {
		return sendFlags;
	}
	
	/**
	 * Returns the first attachment that is an instance of type, subclasses included, skipping null
	 * entries. Returns null for a null message or when nothing matches.
	 */
	public static <T extends MessageAttachment> T getAttachment(Message msg, Class<T> type){
		
		if(msg == null) {
			return null;
		}
		
		Vector<MessageAttachment> attachments = msg.getAttachments();
		for(MessageAttachment attachment : attachments) {
			if(attachment != null) {
				if(type.isInstance(attachment)) {
					return (T)attachment;
				}
			}
		}
		
		return null;
	}
	
	public static boolean shouldNotify(Message msg){
		// A message that requests silence never notifies, whatever its attachments are.
		if(msg == null || msg.requestsSilence()){
			return false;
		}

		Vector<MessageAttachment> myAttachments = msg.getAttachments();
		
		for(int i=0;i<myAttachments.size();i++){
			if(myAttachments.elementAt(i).notifiable) {
				return true;
			}
		}
		return false;
	}

	/**
	 * ORs every attachment's flags; for example a MessageBody (0x0f) plus an ErrorMessage (0)
	 * gives 0x0f, and no attachments give 0.
	 */
	public static int getSendFlags(Message msg) {
		if(msg == null) {
			return 0;
		}

		Vector<MessageAttachment> myAttachments = msg.getAttachments();

		int flags = 0;
		for(int i=0;i<myAttachments.size();i++){
			flags |= myAttachments.elementAt(i).getSendFlags();
		}

		return flags;
	}
	
	public boolean isPartOfConversationHistory() {
		return this.partOfConversationHistory;
	}
}
