/*
 * Runs each command-line word through a task on both the common pool and the report pool, printing
 * it with the worker thread's name, then shuts both pools down.
 */
import com.anythink.expressad.foundation.thread.ThreadPoolHolder;

public class Example {
    public static void main(String[] args) {
        for (String word : args) {
            Runnable print = () -> System.out.println(word + " " + Thread.currentThread().getName());
            ThreadPoolHolder.getCommonPool().execute(print);
            ThreadPoolHolder.getReportPool().execute(print);
        }
        ThreadPoolHolder.getCommonPool().shutdown();
        ThreadPoolHolder.getReportPool().shutdown();
    }
}
