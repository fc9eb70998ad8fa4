// Stand-in for the privacy-sandbox ads library's topics response (package topics): the topics in order.
package topics

class TopicsResult(val topics: List<TopicInfo>)
