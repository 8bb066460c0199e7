/*
 * Abstract holder of a fixed name and a mutable count that starts at zero.
 */
package unnamed;

public abstract class NamedCounter2 {

    public final String name;

    public int count;

    public NamedCounter2(String name){
        this.name = name;
    }

    public final String getName(){
        return name;
    }

    public final int getCount(){
        return count;
    }

    public final void setCount(int count){
        this.count = count;
    }
}
