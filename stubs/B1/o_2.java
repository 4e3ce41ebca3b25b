// Stand-in for a call on Flutter's method channel: the method's name and its arguments.
package B1;

public final class o_2 {
    public final String method;
    public final Object arguments;

    public o_2(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
