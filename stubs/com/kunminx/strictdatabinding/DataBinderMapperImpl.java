// Stand-in for the mapper of KunMinX strict-databinding (not served): the library ships no binding layouts.
package com.kunminx.strictdatabinding;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
