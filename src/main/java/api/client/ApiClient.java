package api.client;

import app.storage.RetrofitFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import l.b0;
import l.c0;
import l.x;

public class ApiClient extends RetrofitFactory {
  public static ApiClient instance;

  public ApiService service;

 /**
  * Throws IllegalArgumentException if ApiService, or any interface it extends, declares type
  * parameters.
  */
 public ApiClient(String baseUrl) {
   super(baseUrl, new SignInterceptor());

   // Validate the service interface, then create its proxy
   c0 retrofit = this.retrofit;
   Objects.requireNonNull(retrofit);
   Class<ApiService> service = ApiService.class;
   if (!service.isInterface()) {
     throw new IllegalArgumentException("API declarations must be interfaces.");
    }
   // Breadth-first walk over ApiService and its super-interfaces. The loop ends only through the
   // return or the throw.
   ArrayDeque<Class<?>> pending = new ArrayDeque(1);
   pending.add(service);

   while(true) {
     boolean interfacesAdded;
     do {
       if (pending.isEmpty()) {
         // Methods go to retrofit.b here only when retrofit.f is set. Static methods are skipped,
         // and so are default methods when platform.a is set.
         if (retrofit.f) {
           l.x platform = l.x.c;
           Method[] methods = service.getDeclaredMethods();
           int count = methods.length;

           for(int i = 0; i < count; ++i) {
             Method method = methods[i];
             if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
               retrofit.b(method);
              }
            }
          }

         this.service = (ApiService) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new b0(retrofit, service));
         return;
        }

       Class<?> candidate = (Class)pending.removeFirst();
       if (candidate.getTypeParameters().length != 0) {
         StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
         message.append(candidate.getName());
         if (candidate != service) {
           message.append(" which is an interface of ");
           message.append(service.getName());
          }

         throw new IllegalArgumentException(message.toString());
        }

       interfacesAdded = Collections.addAll(pending, candidate.getInterfaces());
      } while(interfacesAdded);
    }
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
