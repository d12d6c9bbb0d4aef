/*
 * Uncaught-exception handler that reports the crash through StatisticsManager and shuts that
 * manager down. It then passes the same thread and throwable to the handler that was installed
 * before it.
 */
package unnamed;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private StatisticsManager statistics;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private ExceptionFormatter formatter;


    public CrashHandler(StatisticsManager statistics, Thread.UncaughtExceptionHandler defaultHandler){
        this.statistics = statistics;
        this.defaultHandler = defaultHandler;
        formatter = new ExceptionFormatter();
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {

        String exceptionMsg = "UncaughtException";
            if (formatter != null) {
                // A null thread is formatted with a null name instead of failing.
                String threadName = t != null ? t.getName() : null;
                exceptionMsg = formatter.format(threadName, e);
            }
        // Crash and exit records are queued before release, because release clears the event
        // sender and later records would be dropped.
        statistics.sendCrashInfo(exceptionMsg);
        statistics.sendExit();
        statistics.release();
        // 交给系统默认的处理器继续处理
        if (defaultHandler != null) {
            // Hands over to the earlier handler for its usual handling of the crash.
            defaultHandler.uncaughtException(t, e);
        }
    }


}
