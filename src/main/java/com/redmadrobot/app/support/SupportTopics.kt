/*
 * Builds the support topic tree. SupportGroup nodes hold a title resource and a list of children,
 * and CategoryServiceRequestItem leaves pair a title with a RequestType, ComplaintSubject and
 * ComplaintCategory. Each branch has its own private builder that returns a fresh ArrayList, and
 * buildCategories assembles these into six top-level entries. The builders run twice: once with
 * commentRequired false for topics, and once with true for the children of rootTopic. The class
 * therefore holds two separate trees of new instances that share no nodes. The builders read no
 * fields, so each tree depends only on the flag passed down.
 */
package com.redmadrobot.app.support

import com.redmadrobot.app.support.SupportItem.CategoryServiceRequestItem
import com.redmadrobot.app.support.SupportItem.SupportGroup
import com.redmadrobot.model.complaint.RequestEnums.ComplaintCategory
import com.redmadrobot.model.complaint.RequestEnums.ComplaintSubject
import com.redmadrobot.model.complaint.RequestEnums.RequestType
import ru.rutaxi.vezet.R.string

/**
 * The constructor allocates both trees, each with 39 leaves and 11 groups, even if a caller reads
 * only one of them.
 */
class SupportTopics {

    /**
     * Holds the top-level entries with commentRequired false, filled only by the init block. It is
     * a public mutable ArrayList, so every caller holding this object sees, and can change, the
     * same list instance.
     */
    val topics = ArrayList<SupportItem>()

    /**
     * Wraps a second, independent copy of the six top-level entries in one group titled with the
     * driver-complaint string. The true flag goes to the group itself and, through
     * buildCategories, to every nested group and leaf, so each item below it carries
     * commentRequired true. Initializers run in declaration order, so this runs after topics is
     * created and before the init block fills it.
     */
    val rootTopic = SupportGroup(string.support_complain_on_driver, buildCategories(true), true)

    /**
     * Runs after both property initializers. Until this point topics is empty, so any earlier
     * initializer that read it would see no entries.
     */
    init {
        topics.addAll(buildCategories(false))
    }

    /**
     * Returns the six top-level entries in display order: the forgotten-thing leaf, then the
     * emergency, quality, product, info and collaboration groups. The flag is forwarded unchanged
     * to every sub-builder and to each group's third argument, which is how one call sets it on
     * the whole subtree.
     */
    private fun buildCategories(commentRequired: Boolean): ArrayList<SupportItem> {
        // This local list shadows the topics property, as it does in every builder below. Adds
        // here go only to the returned list, and the property is filled solely by the init block.
        val topics = ArrayList<SupportItem>()

        // Забыл что-то
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_forgot_thing,
                RequestType.CONSULTATION,
                ComplaintSubject.FORGOTTEN_THING,
                ComplaintCategory.FORGOTTEN_THING,
                commentRequired = commentRequired))


        // Emergency group with five leaves, all typed RequestType.EMERGENCY_REQUEST.
        topics.add(SupportGroup(
                string.vezet_support_emergency,
                buildEmergencyTopics(commentRequired),
                commentRequired))

        // Quality group nesting two more groups, driver complaints and company-work complaints,
        // whose leaves are all typed COMPLAINT. This makes it three levels deep counting the top
        // entry.
        topics.add(SupportGroup(
                string.vezet_support_quality,
                buildComplaintTopics(commentRequired),
                commentRequired))

        // Product group with three subgroups. All their leaves are typed PRODUCT but use different
        // subjects: PROBLEMS, CONSULTATION and FINANCE.
        topics.add(SupportGroup(
                string.vezet_support_product,
                buildProductTopics(commentRequired),
                commentRequired))

        // Info group mixing a tariff subgroup with four direct leaves, all typed CONSULTATION.
        topics.add(SupportGroup(
                string.vezet_support_info_consult,
                buildInfoTopics(commentRequired),
                commentRequired))

        // Collaboration group with exactly one leaf.
        topics.add(SupportGroup(
                string.vezet_support_collaboration,
                buildCollaborationTopics(commentRequired),
                commentRequired))

        // Six entries; the same count ends up in topics and in rootTopic's children.
        return topics
    }

    /**
     * Each leaf here uses one enum name for both subject and category, for example
     * ComplaintSubject.ACCIDENT with ComplaintCategory.ACCIDENT. The last leaf shares
     * ComplaintCategory.OTHER and the support_other title with four other branches, and only its
     * subject and request type tell it apart.
     */
    private fun buildEmergencyTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        // Смерть\Увечье
        topics.add(CategoryServiceRequestItem(
                string.support_human_loss,
                RequestType.EMERGENCY_REQUEST,
                ComplaintSubject.HUMAN_LOSS,
                ComplaintCategory.HUMAN_LOSS,
                commentRequired = commentRequired))

        // ДТП
        topics.add(CategoryServiceRequestItem(
                string.support_accident,
                RequestType.EMERGENCY_REQUEST,
                ComplaintSubject.ACCIDENT,
                ComplaintCategory.ACCIDENT,
                commentRequired = commentRequired))

        // СМИ
        topics.add(CategoryServiceRequestItem(
                string.support_media,
                RequestType.EMERGENCY_REQUEST,
                ComplaintSubject.MEDIA,
                ComplaintCategory.MEDIA,
                commentRequired = commentRequired))

        // Противоправные действия водителя
        topics.add(CategoryServiceRequestItem(
                string.support_driver_illegal_actions,
                RequestType.EMERGENCY_REQUEST,
                ComplaintSubject.DRIVER_ILLEGAL_ACTIONS,
                ComplaintCategory.DRIVER_ILLEGAL_ACTIONS,
                commentRequired = commentRequired))

        // Прочее
        topics.add(CategoryServiceRequestItem(
                string.support_other,
                RequestType.EMERGENCY_REQUEST,
                ComplaintSubject.OTHER,
                ComplaintCategory.OTHER,
                commentRequired = commentRequired))

        return topics
    }

    /**
     * Returns two groups and no direct leaves; both subgroups receive the same flag.
     */
    private fun buildComplaintTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        topics.add(SupportGroup(
                string.vezet_support_driver_complaint,
                buildDriverComplaintTopics(commentRequired),
                commentRequired))

        topics.add(SupportGroup(
                string.vezet_support_work_organisation_complaint,
                buildCompanyComplaintTopics(commentRequired),
                commentRequired))

        return topics
    }

    /**
     * Returns three groups in the order problems, app consultation, payment.
     */
    private fun buildProductTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        topics.add(SupportGroup(
                string.vezet_support_problems,
                buildProblemTopics(commentRequired),
                commentRequired))

        topics.add(SupportGroup(
                string.vezet_support_app_consult,
                buildAppTopics(commentRequired),
                commentRequired))

        topics.add(SupportGroup(
                string.vezet_support_pay_problems,
                buildPaymentTopics(commentRequired),
                commentRequired))

        return topics
    }

    /**
     * The tariff group comes first, followed by four CONSULTATION leaves. The two gratitude leaves
     * share ComplaintSubject.GRATITUDE and differ only in category, GRATITUDE_TO_DRIVER versus
     * GRATITUDE_TO_COMPANY. The blacklist leaf pairs subject BLACK_LIST with category
     * BLACKLIST_REMOVAL, so the two enums do not always carry the same name.
     */
    private fun buildInfoTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        topics.add(SupportGroup(
                string.vezet_support_tariffs_and_orders,
                buildTariffTopics(commentRequired),
                commentRequired))

        // Не удаётся оформить заказ - чёрный список
        topics.add(CategoryServiceRequestItem(
                string.support_can_not_complete_the_order,
                RequestType.CONSULTATION,
                ComplaintSubject.BLACK_LIST,
                ComplaintCategory.BLACKLIST_REMOVAL,
                commentRequired = commentRequired))

        // Предложение
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_proposal,
                RequestType.CONSULTATION,
                ComplaintSubject.PROPOSAL,
                ComplaintCategory.PROPOSAL,
                commentRequired = commentRequired))

        // Благодарность
        topics.add(CategoryServiceRequestItem(
                string.support_gratitude,
                RequestType.CONSULTATION,
                ComplaintSubject.GRATITUDE,
                ComplaintCategory.GRATITUDE_TO_DRIVER,
                commentRequired = commentRequired))

        // Благодарность для компании
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_company_gratitude,
                RequestType.CONSULTATION,
                ComplaintSubject.GRATITUDE,
                ComplaintCategory.GRATITUDE_TO_COMPANY,
                commentRequired = commentRequired))

        return topics
    }

    /**
     * Every leaf uses ComplaintSubject.TARIFF and RequestType.CONSULTATION, so the category alone
     * separates the five. The last leaf reuses ComplaintCategory.OTHER, which also appears under
     * the emergency, app, driver and company branches with different subjects.
     */
    private fun buildTariffTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        // Бонусы
        topics.add(CategoryServiceRequestItem(
                string.support_bonuses,
                RequestType.CONSULTATION,
                ComplaintSubject.TARIFF,
                ComplaintCategory.BONUSES,
                commentRequired = commentRequired))

        // Информация по тарифу
        topics.add(CategoryServiceRequestItem(
                string.support_tariff_information,
                RequestType.CONSULTATION,
                ComplaintSubject.TARIFF,
                ComplaintCategory.TARIFF_INFORMATION,
                commentRequired = commentRequired))

        // Информация по квитанции
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_bill_info,
                RequestType.CONSULTATION,
                ComplaintSubject.TARIFF,
                ComplaintCategory.RECEIPT,
                commentRequired = commentRequired))

        // Информация о заказе
        topics.add(CategoryServiceRequestItem(
                string.support_order_information,
                RequestType.CONSULTATION,
                ComplaintSubject.TARIFF,
                ComplaintCategory.ORDER_INFORMATION,
                commentRequired = commentRequired))

        // Прочее
        topics.add(CategoryServiceRequestItem(
                string.support_other,
                RequestType.CONSULTATION,
                ComplaintSubject.TARIFF,
                ComplaintCategory.OTHER,
                commentRequired = commentRequired))

        return topics
    }

    /**
     * Six leaves typed PRODUCT with subject PROBLEMS; the category names the specific problem.
     */
    private fun buildProblemTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        // Некорректоное определение адреса
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_wrong_address,
                RequestType.PRODUCT,
                ComplaintSubject.PROBLEMS,
                ComplaintCategory.ADDRESSES,
                commentRequired = commentRequired))

        // Звонок в саппорт не дозвонился
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_call_dont_come,
                RequestType.PRODUCT,
                ComplaintSubject.PROBLEMS,
                ComplaintCategory.CUSTOMER_SUPPORT_DIAL,
                commentRequired = commentRequired))

        // Смс не пришла
        topics.add(CategoryServiceRequestItem(
                string.support_sms_not_come,
                RequestType.PRODUCT,
                ComplaintSubject.PROBLEMS,
                ComplaintCategory.SMS_NOT_COM,
                commentRequired = commentRequired))

        topics.add(CategoryServiceRequestItem(
                string.support_app_not_working,
                RequestType.PRODUCT,
                ComplaintSubject.PROBLEMS,
                ComplaintCategory.APP_NOT_WORKING,
                commentRequired = commentRequired))

        topics.add(CategoryServiceRequestItem(
                string.support_app_not_connecting,
                RequestType.PRODUCT,
                ComplaintSubject.PROBLEMS,
                ComplaintCategory.APP_NOT_CONNECTING,
                commentRequired = commentRequired))

        // Связь с водителем
        topics.add(CategoryServiceRequestItem(
                string.support_connection_with_driver,
                RequestType.PRODUCT,
                ComplaintSubject.PROBLEMS,
                ComplaintCategory.CONNECTION_WITH_DRIVER,
                commentRequired = commentRequired))

        return topics
    }

    /**
     * The request type is PRODUCT while the subject is ComplaintSubject.CONSULTATION, so
     * RequestType.CONSULTATION and the subject of the same name are not tied together here.
     */
    private fun buildAppTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        // Как сменить данные в профиле?
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_change_profile,
                RequestType.PRODUCT,
                ComplaintSubject.CONSULTATION,
                ComplaintCategory.CONSULTATION_RIDER_APPLICATION,
                commentRequired = commentRequired))

        // Другое
        topics.add(CategoryServiceRequestItem(
                string.support_other,
                RequestType.PRODUCT,
                ComplaintSubject.CONSULTATION,
                ComplaintCategory.OTHER,
                commentRequired = commentRequired))

        return topics
    }

    /**
     * Three finance leaves typed PRODUCT; charge, hold and bank-card issues each get their own
     * category.
     */
    private fun buildPaymentTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        topics.add(CategoryServiceRequestItem(
                string.support_incorrect_charge,
                RequestType.PRODUCT,
                ComplaintSubject.FINANCE,
                ComplaintCategory.INCORRECT_CHARGE,
                commentRequired = commentRequired))

        topics.add(CategoryServiceRequestItem(
                string.vezet_support_incorrect_hold,
                RequestType.PRODUCT,
                ComplaintSubject.FINANCE,
                ComplaintCategory.INCORRECT_HOLD,
                commentRequired = commentRequired))

        topics.add(CategoryServiceRequestItem(
                string.support_bank_card,
                RequestType.PRODUCT,
                ComplaintSubject.FINANCE,
                ComplaintCategory.BANK_CARD,
                commentRequired = commentRequired))

        return topics
    }

    /**
     * Seven leaves typed COMPLAINT with subject COMPLAINT_ON_DRIVER. Title and category names do
     * not match one to one: the driver-left leaf maps to DRIVER_INCORRECT_ACTIONS and the
     * wrong-route leaf to FINANCIAL_CLAIM. Editing a title resource therefore leaves the submitted
     * category unchanged.
     */
    private fun buildDriverComplaintTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        topics.add(CategoryServiceRequestItem(
                string.support_rudeness,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_DRIVER,
                ComplaintCategory.RUDENESS,
                commentRequired = commentRequired))

        topics.add(CategoryServiceRequestItem(
                string.vezet_support_car_driver_state,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_DRIVER,
                ComplaintCategory.CAR_DRIVER_CLAIM,
                commentRequired = commentRequired))

        // Водитель уехал без меня
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_driver_left_without_me,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_DRIVER,
                ComplaintCategory.DRIVER_INCORRECT_ACTIONS,
                commentRequired = commentRequired))

        // Водитель не тот маршрут выбрал
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_driver_wrong_route,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_DRIVER,
                ComplaintCategory.FINANCIAL_CLAIM,
                commentRequired = commentRequired))

        // Водитель отказался выпоолнить заказ
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_driver_cancel_request,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_DRIVER,
                ComplaintCategory.DRIVER_CANCEL_REQUEST,
                commentRequired = commentRequired))

        // Нарушение ПДД
        topics.add(CategoryServiceRequestItem(
                string.support_traffic_violation,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_DRIVER,
                ComplaintCategory.TRAFFIC_VIOLATION,
                commentRequired = commentRequired))

        // Прочее
        topics.add(CategoryServiceRequestItem(
                string.support_other,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_DRIVER,
                ComplaintCategory.OTHER,
                commentRequired = commentRequired))

        return topics
    }

    /**
     * Five leaves typed COMPLAINT with subject COMPLAINT_ON_COMPANY_WORK, ending with the shared
     * OTHER category and support_other title.
     */
    private fun buildCompanyComplaintTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        // Жалоба на поддержку
        topics.add(CategoryServiceRequestItem(
                string.support_complaint_on_support,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_COMPANY_WORK,
                ComplaintCategory.COMPLAINT_ON_SUPPORT,
                commentRequired = commentRequired))

        // Жалоба на затянувшийся поиск водителя
        topics.add(CategoryServiceRequestItem(
                string.support_complaint_on_long_time_assigning,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_COMPANY_WORK,
                ComplaintCategory.COMPLAINT_ON_LONG_TIME_ASSIGNING,
                commentRequired = commentRequired))

        // Не смог дозвониться в поддержку
        topics.add(CategoryServiceRequestItem(
                string.support_customer_support_dial,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_COMPANY_WORK,
                ComplaintCategory.CANNOT_SUPPORT_DIAL,
                commentRequired = commentRequired))

        // Жалоба на компанию
        topics.add(CategoryServiceRequestItem(
                string.vezet_support_complaint_on_company,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_COMPANY_WORK,
                ComplaintCategory.COMPLAINT_ON_COMPANY,
                commentRequired = commentRequired))

        // Прочее
        topics.add(CategoryServiceRequestItem(
                string.support_other,
                RequestType.COMPLAINT,
                ComplaintSubject.COMPLAINT_ON_COMPANY_WORK,
                ComplaintCategory.OTHER,
                commentRequired = commentRequired))

        return topics
    }

    /**
     * A single leaf whose subject and category are both CORPORATE_CLIENT and whose type is
     * COLLABORATION.
     */
    private fun buildCollaborationTopics(commentRequired: Boolean): ArrayList<SupportItem> {
        val topics = ArrayList<SupportItem>()

        topics.add(CategoryServiceRequestItem(
                string.vezet_support_corp_client,
                RequestType.COLLABORATION,
                ComplaintSubject.CORPORATE_CLIENT,
                ComplaintCategory.CORPORATE_CLIENT,
                commentRequired = commentRequired))

        return topics
    }
}
