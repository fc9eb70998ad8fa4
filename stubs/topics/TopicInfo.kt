// Stand-in for the privacy-sandbox ads library's topic (package topics): id and model/taxonomy versions.
package topics

class TopicInfo(val topicId: Int, val modelVersion: Long, val taxonomyVersion: Long)
