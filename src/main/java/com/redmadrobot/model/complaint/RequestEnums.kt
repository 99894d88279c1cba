/*
 * Groups the enumerations used to classify support requests: a request type, a complaint subject,
 * reason and category, and a feedback type, all nested in one holder class.
 */
package com.redmadrobot.model.complaint

/**
 * The outer class has no members of its own and only namespaces the nested enums, so constants
 * with the same name, such as CONSULTATION, belong to distinct types.
 */
class RequestEnums {
    
    /**
     * Ordinals follow declaration order, so inserting or reordering constants in any of these
     * enums shifts the results of ordinal() and values() for any code that relies on them.
     */
    enum class RequestType {
        CONSULTATION,
        COMPLAINT,
        PRODUCT,
        EMERGENCY_REQUEST,
        COLLABORATION
    }

    enum class ComplaintSubject { 
        COMPLAINT_ON_COMPANY_WORK,
        COMPLAINT_ON_DRIVER,
        FORGOTTEN_THING,
        GRATITUDE,
        PROBLEMS,
        BLACK_LIST,
        PROPOSAL,
        CONSULTATION,
        FINANCE,
        TARIFF,
        COMPLAINT_ON_OPERATOR,
        MEDIA, 
        DRIVER_ILLEGAL_ACTIONS, 
        ACCIDENT, 
        HUMAN_LOSS,
        OTHER,
        CORPORATE_CLIENT,
    }

    /**
     * Shares many constant names with ComplaintCategory, but the two are unrelated types;
     * converting between them by name with valueOf throws IllegalArgumentException for a name that
     * only one side declares.
     */
    enum class ComplaintReason {
        OTHER,
        FORGOTTEN_THING,
        FINANCIAL_CLAIM,
        CAR_DRIVER_CLAIM,
        RUDENESS,
        CUSTOMER_FOCUS,
        DRIVER_CANCEL_REQUEST,
        ROUTE,
        TRAFFIC_VIOLATION,
        RIDE_WITHOUT_PASSENGER,
        INCORRECT_CHARGE,
        BANK_CARD,
        PROMOS,
        CONSULTATION,
        APP_NOT_WORKING,
        SMS_NOT_COME,
        CUSTOMER_SUPPORT_DIAL,
        CONNECTION_WITH_DRIVER,
        ADDRESSES,
        APP_NOT_CONNECTING,
        PROFILE_CHANGE,
        CONSULTATION_RIDER_APPLICATION,
        ORDER_INFORMATION,
        TARIFF_INFORMATION,
        BONUSES,
        COMPLAINT_ON_LONG_TIME_ASSIGNING,
        COMPLAINT_ON_ADVERTISING,
        COMPLAINT_ON_SUPPORT,
        COMPLAINT_ON_OPERATOR,
        MEDIA,
        DRIVER_ILLEGAL_ACTIONS,
        ACCIDENT,
        HUMAN_LOSS,
        BLACKLIST_REMOVAL,
        TO_DRIVER,
    }
    
    enum class ComplaintCategory { 
        RUDENESS,
        CAR_DRIVER_CLAIM,
        DRIVER_INCORRECT_ACTIONS,
        FINANCIAL_CLAIM,
        DRIVER_CANCEL_REQUEST,
        TRAFFIC_VIOLATION,
        COMPLAINT_ON_OPERATOR,
        COMPLAINT_ON_SUPPORT,
        COMPLAINT_ON_LONG_TIME_ASSIGNING,
        CANNOT_SUPPORT_DIAL,
        COMPLAINT_ON_COMPANY,
        GRATITUDE_TO_OPERATOR,
        CORPORATE_CLIENT,
        ADDRESSES,
        CUSTOMER_SUPPORT_DIAL,
        SMS_NOT_COM,
        APP_NOT_WORKING, 
        APP_NOT_CONNECTING,
        CONNECTION_WITH_DRIVER,
        CONSULTATION_RIDER_APPLICATION,
        INCORRECT_CHARGE, 
        INCORRECT_HOLD,  
        BANK_CARD,
        FORGOTTEN_THING,
        BONUSES,  
        TARIFF_INFORMATION,  
        RECEIPT, 
        ORDER_INFORMATION,
        COLLECTORS_BANKS_CLIENTS,  
        CAR_REQUEST,
        CALL_INTERRUPTED,  
        SOUNDLESSLY,
        BLACKLIST_REMOVAL,
        PROPOSAL,  
        GRATITUDE_TO_DRIVER,   
        GRATITUDE_TO_COMPANY,
        HUMAN_LOSS,  
        ACCIDENT,
        MEDIA, 
        DRIVER_ILLEGAL_ACTIONS,
        OTHER,
    }
    
    /**
     * Declares only three constants; the trailing semicolon ends the constant list, which would
     * let members follow it.
     */
    enum class FeedbackType {
        APPEAL_ABOUT_TRIP,  
        HELP, FEEDBACK_ABOUT_TRIP ;
    }
}
