/*
 * Pairs exactly one Answer with one Question, and neither may be null.
 */
package com.calleto.yellowpages.act.ui._model

data class DataQA (val answer: Answer,
                   val question: Question)
