package com.elrorel.kik.logs;

import android.content.Context;

import com.elrorel.kik.VideoAppModule;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.slf4j.Marker;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each message is written through LogsWritingService in a compact "symbol, tag, text" form, and
 * warn, error and the one-string info also go to mSlf4JLogger. Every overload that takes a Marker
 * and every trace call does nothing.
 */
public class VideoLogger implements Logger {

    private Logger mSlf4JLogger;
    private String mName;

    private Context mContext;

    /**
     * Use this constructor when the tag should be the class's simple name.
     */
    public VideoLogger(final Context context, final Class<?> clazz) {
        mSlf4JLogger = LoggerFactory.getLogger(clazz);
        mName = classToTag(clazz);

        // Only the application context is kept, so a logger stored in a static field does not hold
        // on to an Activity. A null context stays null here and is filled in later by
        // getContext().
        mContext = context != null ? context.getApplicationContext() : context;
    }


    /**
     * Anonymous classes have an empty simple name, which gives an empty tag.
     */
    public static String classToTag(final Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /**
     * Unlike the Class constructor, this keeps the given context as it is, not its application
     * context.
     */
    public VideoLogger(final Context context, final String name)  {
        mSlf4JLogger = LoggerFactory.getLogger(name);
        mName = name;

        mContext = context;
    }

    /**
     * The single-argument overloads pass null as arg2.
     */
    private String format(final String format, final Object arg1, Object arg2) {
        return org.slf4j.helpers.MessageFormatter.format(format, arg1, arg2).getMessage();
    }

    private String format(final String format, final Object[] argArray) {
        return org.slf4j.helpers.MessageFormatter.arrayFormat(format, argArray).getMessage();
    }

    /**
     * When no context is available yet, the message is dropped silently rather than queued.
     */
    private void sendLogMessageToMessageService(String formattedMessage) {
        Context context = getContext();
        if (context != null) {
            LogsWritingService.writeLogMessage(context, formattedMessage);
        }
    }

    /**
     * Once a context is set it is never replaced. The module is only asked again while mContext is
     * still null.
     */
    private Context getContext() {
        VideoAppModule module = VideoAppModule.getInstance();

        /*
         * If no context was given, take it lazily from the module once it exists.
         */
        if (mContext == null && module != null) {
            mContext = module.getContext();
        }

        return mContext;
    }

    /**
     * Builds e.g. "D  VideoLogger started" for DEBUG, tag "VideoLogger", message "started". A null
     * message is appended as the text "null".
     */
    private String formatMessage(final LogMessageType messageType, final String message, final Throwable throwable) {

        StringBuilder formattedMessage = new StringBuilder();
        formattedMessage.append(messageType.getSymbol());
        formattedMessage.append("  ");
        formattedMessage.append(mName);
        formattedMessage.append(" ");
        formattedMessage.append(message);

        // With a throwable, a newline and the full printed stack trace follow the message in the
        // same entry.
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            // append returns the same builder, so builder and formattedMessage are one object.
            StringBuilder builder = formattedMessage.append("\n");
            builder.append(stringWriter.toString());
        }

        return formattedMessage.toString();
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    public boolean isDebugEnabled(Marker marker) {
        return true;
    }

    /**
     * Log a message at the DEBUG level.
     *
     * @param msg
     *            the message string to be logged
     */
    public void debug(String msg) {
        sendLogMessageToMessageService(formatMessage(LogMessageType.DEBUG, msg, null));
    }

    /**
     * Log a message at the DEBUG level according to the specified format and
     * argument.
     *
     * @param format
     *            the format string
     * @param arg
     *            the argument
     */
    public void debug(String format, Object arg) {

        String formattedMessage = format(format, arg, null);
        sendLogMessageToMessageService(formatMessage(LogMessageType.DEBUG, formattedMessage, null));
    }

    /**
     * Log a message at the DEBUG level according to the specified format and
     * arguments.
     *
     * @param format
     *            the format string
     * @param arg1
     *            the first argument
     * @param arg2
     *            the second argument
     */
    public void debug(String format, Object arg1, Object arg2) {

        String formattedMessage = format(format, arg1, arg2);
        sendLogMessageToMessageService(formatMessage(LogMessageType.DEBUG, formattedMessage, null));
    }

    /**
     * Log a message at the DEBUG level according to the specified format and
     * arguments.
     *
     * @param format
     *            the format string
     * @param arguments
     *            the arguments
     */
    public void debug(String format, Object[] arguments) {

        String formattedMessage = format(format, arguments);
        sendLogMessageToMessageService(formatMessage(LogMessageType.DEBUG, formattedMessage, null));
    }

    /**
     * Marker overloads at every level discard their input. This matches isWarnEnabled(Marker) and
     * isErrorEnabled(Marker) returning false. isDebugEnabled(Marker) still returns true.
     */
    public void debug(Marker marker, String s) {}

    public void debug(Marker marker, String s, Object o) {

    }

    public void debug(Marker marker, String s, Object o, Object o1) {}

    public void debug(Marker marker, String s, Throwable throwable) {}

    public void debug(Marker marker, String s, Object[] objects) {}

    /**
     * Log an exception (throwable) at the DEBUG level with an accompanying
     * message.
     *
     * @param msg
     *            the message accompanying the exception
     * @param t
     *            the exception (throwable) to log
     */
    public void debug(String msg, Throwable t) {
        sendLogMessageToMessageService(formatMessage(LogMessageType.DEBUG, msg, t));
    }

    /**
     * The info methods do not consult this flag. They write whenever they are called.
     */
    public boolean isInfoEnabled() {
        return false;
    }

    public boolean isInfoEnabled(Marker marker) {
        return false;
    }

    /**
     * Log a message at the INFO level.
     *
     * @param msg
     *            the message string to be logged
     */
    public void info(String msg) {
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, msg, null));
        // Only this one-string info overload also forwards to mSlf4JLogger, and it does so at warn
        // level. The other info overloads go to the message service only.
        mSlf4JLogger.warn(msg);
    }

    /**
     * Log a message at the INFO level according to the specified format and
     * argument.
     *
     * @param format
     *            the format string
     * @param arg
     *            the argument
     */
    public void info(String format, Object arg) {

        String formattedMessage = format(format, arg, null);
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, formattedMessage, null));
    }

    /**
     * Log a message at the INFO level according to the specified format and
     * arguments.
     *
     * @param format
     *            the format string
     * @param arg1
     *            the first argument
     * @param arg2
     *            the second argument
     */
    public void info(String format, Object arg1, Object arg2) {

        String formattedMessage = format(format, arg1, arg2);
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, formattedMessage, null));
    }

    /**
     * Log a message at the INFO level according to the specified format and
     * arguments.
     *
     * @param format
     *            the format string
     * @param argArray
     *            an array of arguments
     */
    public void info(String format, Object[] argArray) {

        String formattedMessage = format(format, argArray);
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, formattedMessage, null));
    }

    public void info(Marker marker, String s) {}

    public void info(Marker marker, String s, Object o) {}

    public void info(Marker marker, String s, Object o, Object o1) {}

    public void info(Marker marker, String s, Throwable throwable) {}

    public void info(Marker marker, String s, Object[] objects) {}

    /**
     * Log an exception (throwable) at the INFO level with an accompanying
     * message.
     *
     * @param msg
     *            the message accompanying the exception
     * @param t
     *            the exception (throwable) to log
     */
    public void info(String msg, Throwable t) {
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, msg, t));
    }

    /**
     * Is the logger instance enabled for the WARN level?
     *
     * @return True if this Logger is enabled for the WARN level, false
     *         otherwise.
     */
    public boolean isWarnEnabled() {
        return true;
    }

    public boolean isWarnEnabled(Marker marker) {
        return false;
    }

    /**
     * Log a message at the WARN level.
     *
     * @param msg
     *            the message string to be logged
     */
    public void warn(String msg) {
        sendLogMessageToMessageService(formatMessage(LogMessageType.WARN, msg, null));
        mSlf4JLogger.warn(msg);
    }

    /**
     * Log a message at the WARN level according to the specified format and
     * argument.
     *
     * @param format
     *            the format string
     * @param arg
     *            the argument
     */
    public void warn(String format, Object arg) {

        // The service copy is formatted here, while mSlf4JLogger receives the raw format and
        // argument and does its own formatting.
        String formattedMessage = format(format, arg, null);
        sendLogMessageToMessageService(formatMessage(LogMessageType.WARN, formattedMessage, null));
        // Forwarding happens after the service write, so a service entry is attempted first.
        mSlf4JLogger.warn(format, arg);
    }

    /**
     * Log a message at the WARN level according to the specified format and
     * arguments.
     *
     * @param format
     *            the format string
     * @param arguments
     *            the arguments
     */
    public void warn(String format, Object... arguments) {
        String formattedMessage = format(format, arguments);
        sendLogMessageToMessageService(formatMessage(LogMessageType.WARN, formattedMessage, null));
        mSlf4JLogger.warn(format, arguments);
    }

    public void warn(Marker marker, String s) {}

    public void warn(Marker marker, String s, Object o) {}

    /**
     * Log a message at the WARN level according to the specified format and
     * arguments.
     *
     * @param format
     *            the format string
     * @param arg1
     *            the first argument
     * @param arg2
     *            the second argument
     */
    public void warn(String format, Object arg1, Object arg2) {

        String formattedMessage = format(format, arg1, arg2);
        sendLogMessageToMessageService(formatMessage(LogMessageType.WARN, formattedMessage, null));
        mSlf4JLogger.warn(format, arg1, arg2);
    }

    public void warn(Marker marker, String s, Object[] objects) {}

    public void warn(Marker marker, String s, Object o, Object o1) {}

    public void warn(Marker marker, String s, Throwable throwable) {}

    /**
     * Log an exception (throwable) at the WARN level with an accompanying
     * message.
     *
     * @param msg
     *            the message accompanying the exception
     * @param t
     *            the exception (throwable) to log
     */
    public void warn(String msg, Throwable t) {
        sendLogMessageToMessageService(formatMessage(LogMessageType.WARN, msg, t));
        // The throwable is passed on as well, so both outputs carry the stack trace.
        mSlf4JLogger.warn(msg, t);
    }

    /**
     * Is the logger instance enabled for the ERROR level?
     *
     * @return True if this Logger is enabled for the ERROR level, false
     *         otherwise.
     */
    public boolean isErrorEnabled() {
        return true;
    }

    public boolean isErrorEnabled(Marker marker) {
        return false;
    }

    /**
     * Log a message at the ERROR level.
     *
     * @param msg
     *            the message string to be logged
     */
    public void error(String msg) {
        // Error calls are written to both the message service and mSlf4JLogger, like warn.
        sendLogMessageToMessageService(formatMessage(LogMessageType.ERROR, msg, null));
        mSlf4JLogger.error(msg);
    }

    /**
     * Log a message at the ERROR level according to the specified format and
     * argument.
     *
     * @param format
     *            the format string
     * @param arg
     *            the argument
     */
    public void error(String format, Object arg) {

        String formattedMessage = format(format, arg, null);
        sendLogMessageToMessageService(formatMessage(LogMessageType.ERROR, formattedMessage, null));
        mSlf4JLogger.error(format, arg);
    }

    /**
     * Log a message at the ERROR level according to the specified format and
     * arguments.
     *
     * @param format
     *            the format string
     * @param arguments
     *            the arguments
     */
    public void error(String format, Object[] arguments) {
        String formattedMessage = format(format, arguments);
        sendLogMessageToMessageService(formatMessage(LogMessageType.ERROR, formattedMessage, null));
        mSlf4JLogger.error(format, arguments);
    }

    public void error(Marker marker, String s) {}

    public void error(Marker marker, String s, Object o) {}

    public void error(Marker marker, String s, Object o, Object o1) {}

    /**
     * Log a message at the ERROR level according to the specified format and
     * arguments.
     *
     * @param format
     *            the format string
     * @param arg1
     *            the first argument
     * @param arg2
     *            the second argument
     */
    public void error(String format, Object arg1, Object arg2) {

        String formattedMessage = format(format, arg1, arg2);
        sendLogMessageToMessageService(formatMessage(LogMessageType.ERROR, formattedMessage, null));
        mSlf4JLogger.error(format, arg1, arg2);
    }

    public void error(Marker marker, String s, Object[] objects) {}

    public void error(Marker marker, String s, Throwable throwable) {}

    /**
     * Log an exception (throwable) at the ERROR level with an accompanying
     * message.
     *
     * @param msg
     *            the message accompanying the exception
     * @param t
     *            the exception (throwable) to log
     */
    public void error(String msg, Throwable t) {
        sendLogMessageToMessageService(formatMessage(LogMessageType.ERROR, msg, t));
        mSlf4JLogger.error(msg, t);
    }

	/**
	 * Same INFO entry as info(String), but this one never reaches mSlf4JLogger and is written only
	 * to the message service.
	 */
	public void videoInfo(String msg) {
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, msg, null));
	}

	public void videoInfo(String format, Object arg) {
        String formattedMessage = format(format, arg, null);
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, formattedMessage, null));
	}

	public void videoInfo(String format, Object arg1, Object arg2) {
        String formattedMessage = format(format, arg1, arg2);
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, formattedMessage, null));
	}

	public void videoInfo(String format, Object... argArray) {
        String formattedMessage = format(format, argArray);
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, formattedMessage, null));
	}

	public void videoInfo(String msg, Throwable t) {
        sendLogMessageToMessageService(formatMessage(LogMessageType.INFO, msg, t));
	}

	/**
	 * Tracing is off entirely: every trace overload below has an empty body.
	 */
	public boolean isTraceEnabled() {
		return false;
	}

	@Override
	public void trace(String msg) {
	}

	@Override
	public void trace(String format, Object arg) {
	}

	@Override
	public void trace(String format, Object arg1, Object arg2) {
	}

	public void trace(String format, Object[] argArray) {
	}

	@Override
	public void trace(String msg, Throwable t) {
	}

	public boolean isTraceEnabled(Marker marker) {
		return false;
	}

	public void trace(Marker marker, String msg) {
	}

	public void trace(Marker marker, String format, Object arg) {
	}

	public void trace(Marker marker, String format, Object arg1, Object arg2) {
	}

	public void trace(Marker marker, String format, Object[] argArray) {
	}

	public void trace(Marker marker, String msg, Throwable t) {
	}

    // the log message type
    private enum LogMessageType {
        DEBUG("D"),
        INFO("I"),
        WARN("W"),
        ERROR("E");

        private String mSymb;

        LogMessageType(final String symbol) {
            mSymb = symbol;
        }

        public final String getSymbol() {
            return mSymb;
        }

    }
}
