package stream

import com.bumptech.glide.load.model.ModelLoaderFactory

interface DeviceConfig : ModelLoaderFactory<Any, Any>
