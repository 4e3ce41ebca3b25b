// Stand-in for Flutter's method channel: the host hands each call to a MethodCallHandler, which
// answers it through a Result.
package io.flutter.plugin.common;

public final class MethodChannel {
    private MethodChannel() {
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * Unlike Flutter's Result, this stub has no error or notImplemented method.
     */
    public interface Result {
        void success(Object result);
    }
}
