// Stand-in for the Flutter host's reply to a method call: it keeps the answer it is given.
package A1;

import B1.q_2;

public final class o_2 implements q_2 {
    public boolean answered;
    public Object answer;

    public void b(Object answer) {
        this.answered = true;
        this.answer = answer;
    }
}
