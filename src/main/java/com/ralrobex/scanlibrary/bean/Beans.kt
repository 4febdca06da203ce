package com.ralrobex.scanlibrary.bean

import java.io.Serializable

/** One recognised text, as the recognition service gives it. */
class Words(@JvmField var words: String = "") {
    fun getWords() = words
}

/** A bank card (bank_*, holder_name) or an exit-entry permit (the words_result getters). */
class CardInfoBean(
    var bank_name: String = "",
    var bank_card_number: String = "",
    var valid_date: String = "",
    var holder_name: String = "",
    var words_result: Map<String, Words> = emptyMap(),
) {
    private fun word(key: String) = words_result[key] ?: Words()
    fun getCardNum() = word("CardNum")
    fun getNameChn() = word("NameChn")
    fun getNameEng() = word("NameEng")
    fun getSex() = word("Sex")
    fun getBirthday() = word("Birthday")
    fun getValidDate() = word("ValidDate")
}

/** A recognition result shown as text (and, for processed pictures, the result image). */
class CurrencyInfoBean(
    var text: String, var type: Int, var name: String, var code: String,
    var year: String, var value: String, var description: String, var image: String,
)

/** One body-scan finding: what was found (keyword) and where (root). */
class DiscernInfoBean(var root: String = "", var keyword: String = "") : Serializable

/** The service's access token. */
class DiscernTokenBean(private var access_token: String = "") {
    fun getAccess_token(): String = access_token
}

/** An identity card; words_result is null when the card was not recognised. */
class IDCardBean(var words_result: Result? = null) {
    class Result(
        var 姓名: Words = Words(), var 性别: Words = Words(), var 民族: Words = Words(),
        var 住址: Words = Words(), var 出生: Words = Words(), var 公民身份号码: Words = Words(),
    )
}

/** A denoised landscape photo: media_data is the picture in base64. */
class MtLandscapeResponse(val media_info_list: List<Media>? = null) {
    class Media(var media_data: String = "")
}

/** A red wine label. */
class RedWineBean(
    var wineNameCn: String = "", var hasdetail: Int = 0, var classifyByColor: String = "", var subRegionCn: String = "",
    var color: String = "", var wineryCn: String = "", var regionCn: String = "", var description: String = "",
)

/** Recognised lines of text. */
class WordInfoBean(var words_result: List<Words> = emptyList())

/** A processed picture in base64. */
class WordPicRemoveDiSe(var result: String? = null)
