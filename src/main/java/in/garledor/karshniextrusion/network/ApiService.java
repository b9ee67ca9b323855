/*
 * Declares a single Retrofit call: a GET of products relative to the base URL, with the reply
 * converted into a Product.
 */
package in.garledor.karshniextrusion.network;

import in.garledor.karshniextrusion.network.response.Product;
import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("products")
    Call<Product> getProducts();
}
