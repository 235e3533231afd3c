// Stand-in for JDAddressSelector (chihane, not served): one picked area level.
package chihane.jdaddressselector.model;

public class Street {
    public String id;
    public String name;

    public Street(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
