/*
 * Gson target for the products reply: aaData lists companies, and each company has a name and
 * items, each with a name and an image URL.
 */
package in.garledor.karshniextrusion.network.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product {
    public List<Company> aaData;

    public static class Company {
        public String name;
        public ArrayList<Item> items;

        public static class Item implements Serializable {
            public String name;
            public String itemImageUrl;
        }
    }
}
