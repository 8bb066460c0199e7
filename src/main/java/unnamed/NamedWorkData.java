package unnamed;

public final class NamedWorkData {

    public final String name;

    public final androidx.work.new_ data;

    /**
     * Both fields are required. A null fails here at construction rather than on later use.
     */
    public NamedWorkData(String name, androidx.work.new_ data) {
        name.getClass();
        data.getClass();
        this.name = name;
        this.data = data;
    }

    public final androidx.work.new_ getData() {
        return data;
    }

    public final String getName() {
        return name;
    }
}
