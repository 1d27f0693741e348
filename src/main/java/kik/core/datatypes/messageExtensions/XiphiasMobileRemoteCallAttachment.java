/*
 * Carries a service name, a method name and a payload string, all fixed at construction; the
 * attachment is neither kept in history nor notifiable.
 */
package kik.core.datatypes.messageExtensions;

public class XiphiasMobileRemoteCallAttachment extends MessageAttachment{
	
	
	public XiphiasMobileRemoteCallAttachment(String service, String method, String payload){
		super(false, false);
		_service = service;
		_method = method;
		_payload = payload;
	}

	public String getService() {
		return _service;
	}

	public String getMethod() {
		return _method;
	}

	public String getPayload() {
		return _payload;
	}

	private final String _service;
	private final String _method;
	private final String _payload;
}
