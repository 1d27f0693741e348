package kik.core.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kik.core.datatypes.KikContact;

/**
 * Static utility class for username mentions in text.
 */
public class UsernameMentionUtil {

	public static final Pattern USERNAME_LINKIFY_REGEX = Pattern.compile("@[A-Za-z0-9_.]{2,20}(?![A-Za-z0-9_.])");
	
	
	/**
	 * Returns whether the whole given string is a username link (e.g. @john)
	 */
	public static boolean isUsernameLink(String content){
		return (content != null && content.matches("^" + USERNAME_LINKIFY_REGEX.pattern() + "$"));
	}

	/**
	 * Gets the username from a username link string, e.g. "@john" to "john"
	 * @param usernameLink the username link string
	 * 
	 * @return username 
	 */
	public static String getUsernameFromUsernameLink(String usernameLink){
		if (StringUtils.isNullOrEmpty(usernameLink)) {
			return null;
		}
		
		return usernameLink.substring(1);
	}
	
	/**
	 * Returns whether the given text contains one or more username links.
	 * Notably, the links can be in any location in the string, and can be surrounded by other text
	 */
	public static boolean doesTextContainUsernameLink(String text) {
		boolean contains;
		contains = text != null && USERNAME_LINKIFY_REGEX.matcher(text).find();
		return contains;
	}
	
	/**
	 * Returns a list of all usernames, without the @ prefix, mentioned in the given text.
	 * Returns an empty list if no usernames are found
	 */
	public static List<String> getUsernameMentionsFromText(String text){
		List<String>usernames = new ArrayList<String>();
		if (text != null){
			Matcher matcher = USERNAME_LINKIFY_REGEX.matcher(text);
			while(matcher.find()){
				String usernameLink = matcher.group();
				usernames.add(UsernameMentionUtil.getUsernameFromUsernameLink(usernameLink));
			}
		}
		return usernames;
	}
	
	/**
	 * Returns the first mention in the text, not counting the @ sign, or null if there are no mentions in the text
	 */
	public static String getFirstMention(String text) {
		String mention = null;
		List<String> mentions = getUsernameMentionsFromText(text);
		if (!mentions.isEmpty()) {
			mention = mentions.get(0);
		}
		return mention;
	}

	/**
	 * Returns if the text starts with its first mention (@ sign), with the mention followed by a character
	 * that can't be part of a username, or the end of the string.
	 */
	public static boolean startsWithMention(String text) {
		if (text == null){
			return false;
		}
		else {
			return USERNAME_LINKIFY_REGEX.matcher(text).lookingAt();
		}
	}
	
	/**
	 *	Gets how the user would be mentioned in a text message. Currently @ + username. 
	 */
	public static String getMentionTextForUser(KikContact user) {
		if(user == null) 
		{
			throw new IllegalArgumentException("null user");
		}
		return "@" + user.getUserName(); 
	}
}
