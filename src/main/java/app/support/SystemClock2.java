package app.support;

public class SystemClock2 implements ConfigProvider {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
