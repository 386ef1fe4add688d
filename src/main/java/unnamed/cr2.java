/* A message builder: a new instance (method 4) of the default's type, to fill. */
package unnamed;

public class cr2 {
    public final lf2 defaultInstance;
    public final lf2 instance;

    public cr2(lf2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (lf2) defaultInstance.dynamicMethod(4, null);
    }
}
