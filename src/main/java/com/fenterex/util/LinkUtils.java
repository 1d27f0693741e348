/*
 * Extracts http and https URLs from a message's text body or, if it has none, from its first
 * content URI, and tests whether a Uri's host matches KIK_DOT_CO_LINK_HOST.
 */
package com.fenterex.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.MessageBody;

import lynx.remix.util.CleanLinkify;

public class LinkUtils
{
    public static final String KIK_DOT_CO_LINK_HOST = "kik.co";

    public static List<String> getLinksFromMessageBodyOrContent(Message message) {

        // A body attachment takes precedence even when its text holds no URLs; the content message
        // is consulted only when there is no body.
        MessageBody messageBody = MessageAttachment.getAttachment(message, MessageBody.class);
        if (messageBody != null) {
            return CleanLinkify.findAllUrls(messageBody.getContent(), new String[]{"http://", "https://"});
        }
        ContentMessage contentMessage = MessageAttachment.getAttachment(message, ContentMessage.class);
        // Only the first content URI is scanned and the rest are ignored; a null URL there falls
        // through to the empty list.
        if (contentMessage != null && contentMessage.getContentUris().size() > 0) {
            if (contentMessage.getContentUris().get(0).getUrl() != null) {
                return CleanLinkify.findAllUrls(contentMessage.getContentUris().get(0).getUrl(), new String[]{"http://", "https://"});
            }
        }

        return new ArrayList<String>();
    }

    /**
     * The host must match exactly, so a subdomain of it returns false, as does a Uri with no host.
     */
    public static boolean isKikDotCoLink(Uri uri) {
        return KIK_DOT_CO_LINK_HOST.equals(uri.getHost());
    }
}
