/*
 * Read-only access to the users list, shared by the message and its Builder so callers can read
 * either one the same way.
 */
package com.fenterex.common;

import com.google.protobuf.MessageOrBuilder;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiBareUserJidOrBuilder;

import java.util.List;

public
interface OneToOneConvoIdOrBuilder extends
MessageOrBuilder {

	List<XiBareUserJid> getUsersList();

	XiBareUserJid getUsers(
			int index);

	int getUsersCount();

	List<? extends XiBareUserJidOrBuilder> getUsersOrBuilderList();

	XiBareUserJidOrBuilder getUsersOrBuilder(
			int index);

}
