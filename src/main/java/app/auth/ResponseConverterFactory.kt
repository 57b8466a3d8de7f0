package app.auth

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads answers for the converters after it (Gson): an empty body gives a null model, so
 * ResponseSubscriber treats it as "no data" instead of failing to parse it.
 */
class ResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            val contentType = body.contentType()
            val text = body.use { it.string() }
            if (text.isBlank()) null else delegate.convert(ResponseBody.create(contentType, text))
        }
    }
}
