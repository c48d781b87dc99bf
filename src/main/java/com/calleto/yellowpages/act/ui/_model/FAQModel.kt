/*
 * Stores one FAQ entry as an id, question and answer, each copied from the constructor into a
 * read-only property in the init block.
 */
package com.calleto.yellowpages.act.ui._model

class FAQModel ( faq_id: String, faq_question: String, faq_answer: String) {

    val faq_id: String
    val faq_question: String
    val faq_answer: String

    init {
        this.faq_id = faq_id
        this.faq_question = faq_question
        this.faq_answer = faq_answer
    }
}
