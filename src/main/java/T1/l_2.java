package T1;

// A continuation: it is resumed with a kotlin.Result
public interface l_2 {
    void e(Object result);
}
