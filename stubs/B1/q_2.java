// Stand-in for the reply of Flutter's method channel, through which a call is answered.
package B1;

public interface q_2 {
}
