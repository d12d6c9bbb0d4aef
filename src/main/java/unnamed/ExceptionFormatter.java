/*
 * Turns a throwable into one line. The line has the simple class name of its innermost cause, then
 * each frame of that cause's stack as " at class.method(file:line)", then the details in braces
 * when given.
 */
package unnamed;

public class ExceptionFormatter {
    public String format(String details, Throwable throwable) {
        Throwable rootCause = getRootCause(throwable);
        // Only the root cause's frames are used, so frames from outer wrappers are left out. An
        // IOException wrapped in a RuntimeException, with details "x", gives "IOException at ...
        // {x}".
        return buildMessage(rootCause, rootCause.getStackTrace(), details);
    }

    private String buildMessage(Throwable throwable, StackTraceElement[] trace, String details) {
        StringBuilder message = new StringBuilder();
        message.append(throwable.getClass().getSimpleName());
        for (StackTraceElement element : trace) {
            // Null frames are skipped; a frame with no known file prints the word null in its
            // place.
            if (element != null) {
                message.append(String.format(" at %s.%s(%s:%s)", element.getClassName(), element.getMethodName(), element.getFileName(), element.getLineNumber()));
            }
        }
        if (details != null) {
            message.append(String.format(" {%s}", details));
        }
        return message.toString();
    }

    private Throwable getRootCause(Throwable throwable) {
        Throwable cause = throwable;
        // Follows getCause down to the last link; a throwable with no cause is its own root.
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        return cause;
    }
}
