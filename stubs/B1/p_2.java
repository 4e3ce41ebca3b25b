// Stand-in for Flutter's method channel handler: the host hands each call to onMethodCall.
package B1;

public interface p_2 {
    void onMethodCall(o_2 call, q_2 result);
}
