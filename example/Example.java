import com.anythink.expressad.foundation.thread.ThreadPoolHolder;

public class Example {
    public static void main(String[] args) {
        for (String word : args) {
            ThreadPoolHolder.getCommonPool().execute(() -> System.out.println(word + " " + Thread.currentThread().getName()));
            ThreadPoolHolder.getReportPool().execute(() -> System.out.println(word + " " + Thread.currentThread().getName()));
        }
        ThreadPoolHolder.getCommonPool().shutdown();
        ThreadPoolHolder.getReportPool().shutdown();
    }
}
