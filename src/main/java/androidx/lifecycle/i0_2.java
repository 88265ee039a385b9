package androidx.lifecycle;

/** The app's MutableLiveData: publish sets the value from any thread (posted to the main thread). */
public class i0_2<T> extends MutableLiveData<T> {
   public void publish(T value) {
      postValue(value);
   }
}
