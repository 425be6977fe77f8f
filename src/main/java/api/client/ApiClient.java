package api.client;

import app.storage.RetrofitFactory;

public class ApiClient extends RetrofitFactory {
  public static ApiClient instance;

  public ApiService service;

 /**
  * Throws IllegalArgumentException if ApiService, or any interface it extends, declares type
  * parameters.
  */
 public ApiClient(String baseUrl) {
   // The system property zz.api.base_url (e.g. the loopback URL of the stand-in API server)
   // replaces the placeholder base URL; without it the given URL stays.
   super(System.getProperty("zz.api.base_url", baseUrl), new SignInterceptor());

   // Validate the service interface, then create its proxy
   this.service = this.retrofit.create(ApiService.class);
  }

 /**
  * The first call creates the client, and later calls reuse it with the same base URL.
  */
 public static ApiService getService() {
   if (instance == null) {
     instance = new ApiClient("https://service.example/api/");
    }

   return instance.service;
  }
}
