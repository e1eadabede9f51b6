package androidx.databinding;

/**
 * Generated into the app by the data-binding compiler: DataBindingUtil instantiates it by this name
 * and it registers the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this registration DataBindingUtil finds no binding classes for the app's layouts.
    addMapper(new com.velvania.shopper.DataBinderMapperImpl());
  }
}
